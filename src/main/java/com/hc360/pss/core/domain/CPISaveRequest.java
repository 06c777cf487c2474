package com.hc360.pss.core.domain;

/**
 * 品类参数项保存
 */
public class CPISaveRequest {
	
}
