/* Stand-in for the framework's entity of table sub_param_relation (the real one is not served); written from its callers. */
package com.hc360.mmt.db.po.proddb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "sub_param_relation")
public class SubParamRelation implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE)
	@Column(name = "sub_param_relation_id")
	private long id;

	@Column(name = "category_param_id")
	private long categoryparamid;

	@Column(name = "category_param_value_id")
	private long categoryparamvalueid;

	@Column(name = "states")
	private String states;

	public SubParamRelation() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getCategoryparamid() {
		return categoryparamid;
	}

	public void setCategoryparamid(long categoryparamid) {
		this.categoryparamid = categoryparamid;
	}

	public long getCategoryparamvalueid() {
		return categoryparamvalueid;
	}

	public void setCategoryparamvalueid(long categoryparamvalueid) {
		this.categoryparamvalueid = categoryparamvalueid;
	}

	public String getStates() {
		return states;
	}

	public void setStates(String states) {
		this.states = states;
	}
}
