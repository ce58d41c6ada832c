// Stand-in for the WeChat app-extend media object (cn.sharesdk.wechat.utils.WXAppExtendObject): carries extInfo for the app.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
	public String extInfo;

	public WXAppExtendObject(String extInfo) {
		this.extInfo = extInfo;
	}
}
