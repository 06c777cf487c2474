/* Stand-in for the framework's entity of table param_relation (the real one is not served); written from its callers.
 * No picpath column here (an unqualified picpath in ParamRelationDaoImpl must mean param_value's). */
package com.hc360.mmt.db.po.proddb;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "param_relation")
public class ParamRelation implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE)
	@Column(name = "id")
	private long id;

	@Column(name = "piid")
	private long piid;

	@Column(name = "pvid")
	private long pvid;

	@Column(name = "state")
	private String state;

	@Column(name = "deleteman")
	private String deleteman;

	@Column(name = "deletetime")
	private Timestamp deletetime;

	public ParamRelation() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getPiid() {
		return piid;
	}

	public void setPiid(long piid) {
		this.piid = piid;
	}

	public long getPvid() {
		return pvid;
	}

	public void setPvid(long pvid) {
		this.pvid = pvid;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDeleteman() {
		return deleteman;
	}

	public void setDeleteman(String deleteman) {
		this.deleteman = deleteman;
	}

	public Timestamp getDeletetime() {
		return deletetime;
	}

	public void setDeletetime(Timestamp deletetime) {
		this.deletetime = deletetime;
	}
}
