/*
 * Describes an available app update with its version number, release notes and download link. It
 * decides whether that update is newer by comparing the version with a fixed installed version.
 */
package com.module.discount.data.bean;

/*******************************************************************
 * 更新信息
 ******************************************************************/
public class UpdateInfo
{
	public int version;
	public String updateContent;
	public String downloadUrl;

	public UpdateInfo()
	{
	}

	public String getDownloadUrl()
	{
		return downloadUrl;
	}

	public String getUpdateContent()
	{
		return updateContent;
	}

	public int getVersion()
	{
		return version;
	}

	/**
	 * The comparison is strictly greater: version 214 gives true, while 213 or anything lower
	 * gives false. That includes the default 0 of a field that was never set.
	 */
	public boolean hasUpdate()
	{
		// 213 为当前安装的版本号
		return 213 < version;
	}

	public void setDownloadUrl(String downloadUrl)
	{
		this.downloadUrl = downloadUrl;
	}

	public void setUpdateContent(String updateContent)
	{
		this.updateContent = updateContent;
	}

	public void setVersion(int version)
	{
		this.version = version;
	}

	@Override
	public String toString()
	{
		return "UpdateInfo{" +
				"version=" + version +
				", updateContent='" + updateContent + '\'' +
				", downloadUrl='" + downloadUrl + '\'' +
				'}';
	}
}
