/*
 * Maps each upload status to an integer code. ofCode resolves a code back to its constant, or to
 * null.
 */
package com.jz.jar.media.enums;

public enum UploadVideoStatus {
	online("已上线",1),
	offline("已下线(暂无可用地方)",10),
	waiting("已上传,待转码",20),
	verifying("转码完成,审核中",30),
	notPassed("审核未通过",40),
	delete("用户删除",98),
	adminDelete("管理员删除",99);
	private int code;
	
	private UploadVideoStatus(String desc, int code) {
		this.code = code;
    }

	public int getCode() {
		return code;
	}
	
	public static UploadVideoStatus ofCode(int code) {
		// Zero and negative codes return null without scanning. Every declared code is at least 1.
		if(code<=0) {
			return null;
		}
		for(UploadVideoStatus temp : UploadVideoStatus.values()) {
			if(temp.getCode()==code) {
				return temp;
			}
		}
		return null;
	}
}
