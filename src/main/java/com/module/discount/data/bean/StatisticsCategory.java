/*
 * Plain holder for a statistics category record: a name, a starting value kept as text, an int
 * flag and timestamps. Every getter and setter passes the value straight through with no checks or
 * conversion.
 */
package com.module.discount.data.bean;

/*******************************************************************
 * 统计分类
 ******************************************************************/
public class StatisticsCategory
{
	public String createTime;
	public String id;
	public String statisCategoryName;
	public String startValue;
	public String updateTim;
	/**
	 * Stored as an int and never interpreted inside this class. Callers decide which values mean
	 * what.
	 */
	public int isShow;

	public StatisticsCategory()
	{
	}

	public String getCreateTime()
	{
		return createTime;
	}

	public String getId()
	{
		return id;
	}

	public int getIsShow()
	{
		return isShow;
	}

	public String getStartValue()
	{
		return startValue;
	}

	public String getStatisCategoryName()
	{
		return statisCategoryName;
	}

	public String getUpdateTim()
	{
		return updateTim;
	}

	public void setCreateTime(String createTime)
	{
		this.createTime = createTime;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setIsShow(int isShow)
	{
		this.isShow = isShow;
	}

	public void setStartValue(String startValue)
	{
		this.startValue = startValue;
	}

	public void setStatisCategoryName(String statisCategoryName)
	{
		this.statisCategoryName = statisCategoryName;
	}

	public void setUpdateTim(String updateTim)
	{
		this.updateTim = updateTim;
	}
}
