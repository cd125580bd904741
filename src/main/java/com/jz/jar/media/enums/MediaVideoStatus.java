/*
 * Maps each video status to an integer code stored with it. getForCode turns a stored code back
 * into a constant.
 */
package com.jz.jar.media.enums;

/**
 * 视频状态
 */
public enum MediaVideoStatus {
	convertCode("转码中",20),
	waitOnline("待上线",30),
	waitEditor("待编辑",0),
	online("已上线",1),
	offline("已下线",2),
	delete("删除",99);
	private int code;
	
	private MediaVideoStatus(String desc, int code) {
		this.code = code;  
    }
	
	/**
	 * Scans the constants in order and returns the first one whose code matches. It returns null
	 * for a null or unknown code.
	 */
	public static MediaVideoStatus getForCode(Integer code) {
        // The null check must come first, because code.intValue() below would throw on null.
        if(null == code) {
            return null;
        }
        for (MediaVideoStatus it : MediaVideoStatus.values()) {
            if (it.getCode() == code.intValue()) {
                return it;
            }
        }
        return null;
    }

	public int getCode() {
		return code;
	}
}
