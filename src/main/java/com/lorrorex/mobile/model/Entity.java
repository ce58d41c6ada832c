package com.lorrorex.mobile.model;

import java.io.Serializable;

/**
 * 实体数据
 * 
 */
public interface Entity extends Serializable {
}
