/*
 * Enum labels; repositories compare status columns against a constant's name(), for example
 * online.
 */
package com.jz.jar.media.enums;

public enum DbField {
	special("任务-专项练习"), everday("任务-每日任务"), wait("待上线"), online("上线"),
	offline("下线"), delete("专辑-删除");
	private DbField(String desc) {
	}
}
