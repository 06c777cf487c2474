/*
 * DAO contract with one method that saves a ProductStandardInfo record, reports success as a
 * boolean, and throws MmtException on failure.
 */
package com.hc360.pss.dao;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.db.po.proddb.ProductStandardInfo;

public interface BusinStandardProductDao {
    /**
     * 保存标准产品基本附加记录
     *
     * @param psi
     * @return
     * @throws com.hc360.b2b.exception.MmtException
     *          <Br>自定义异常
     */
    public boolean saveStandardProductInfo(ProductStandardInfo psi) throws MmtException;
}
