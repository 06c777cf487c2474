/* Stand-in for the framework's entity of table on_busin_chance (the real one is not served); written from its callers. */
package com.hc360.mmt.db.po.proddb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "on_busin_chance")
public class OnBusinChance implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE)
	@Column(name = "bc_id")
	private long id;

	@Column(name = "supcatid")
	private String supcatid;

	@Column(name = "l3supcatid")
	private String l3supcatid;

	@Column(name = "states")
	private String states;

	public OnBusinChance() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getSupcatid() {
		return supcatid;
	}

	public void setSupcatid(String supcatid) {
		this.supcatid = supcatid;
	}

	public String getL3supcatid() {
		return l3supcatid;
	}

	public void setL3supcatid(String l3supcatid) {
		this.l3supcatid = l3supcatid;
	}

	public String getStates() {
		return states;
	}

	public void setStates(String states) {
		this.states = states;
	}
}
