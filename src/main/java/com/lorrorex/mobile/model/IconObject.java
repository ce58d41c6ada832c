package com.lorrorex.mobile.model;

import java.io.Serializable;

/**
 * Holds an icon's bytes together with their content type, id and size.
 */
public final class IconObject implements Serializable {
    private static final long serialVersionUID = 1L;

	/**
	 * 对象主键
	 */
	private String id;
    
    /**
     * 对象数据
     */
    private byte[] data;

    /**
     * 对象类型
     */
    private String contentType;
    
    /**
     * 数据大小
     */
    private int size;
    
	/**
	 * 默认构造方法
	 */
	public IconObject() {
		// Delegates with a null content type and null data; id stays null and size stays 0.
		this(null, null);
	}
	
	/**
	 * 带参数的构造方法
	 * @param contentType
	 * @param data
	 */
	public IconObject(String contentType, byte[] data) {
		this.contentType = contentType;
		// Keeps the caller's array, so later writes to it show through getData.
		this.data = data;
	}
	
	/**
	 * Getter method for property <tt>contentType<tt>.
	 * 
	 * @return property value of contentType
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * Setter method for property <tt>contentType</tt>.
	 * 
	 * @param contentType
	 *            value to be assigned to property contentType
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * Getter method for property <tt>data<tt>.
	 * 
	 * @return property value of data
	 */
	public byte[] getData() {
		// Returns the stored array itself, so callers can change the held bytes.
		return data;
	}

	/**
	 * Setter method for property <tt>data</tt>.
	 * 
	 * @param data
	 *            value to be assigned to property data
	 */
	public void setData(byte[] data) {
		this.data = data;
	}

	/**
	 * Getter method for property <tt>id<tt>.
	 * 
	 * @return property value of id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Setter method for property <tt>id</tt>.
	 * 
	 * @param id
	 *            value to be assigned to property id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Getter method for property <tt>size<tt>.
	 * 
	 * @return property value of size
	 */
	public int getSize() {
		// Holds only what setSize stored; it is not derived from the length of data.
		return size;
	}

	/**
	 * Setter method for property <tt>size</tt>.
	 * 
	 * @param size
	 *            value to be assigned to property size
	 */
	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Leaves out data, so printing an icon does not dump its bytes.
		StringBuilder builder = new StringBuilder();
		builder.append("IconObject [contentType=");
		builder.append(contentType);
		builder.append(", id=");
		builder.append(id);
		builder.append(", size=");
		builder.append(size);
		builder.append("]");
		return builder.toString();
	}
    
}
