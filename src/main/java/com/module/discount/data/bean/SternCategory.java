/*
 * Holds a named tail category bounded by two ints, greaterThen and lessThen. The class stores them
 * as given, and it neither compares the two bounds nor applies them to any value.
 */
package com.module.discount.data.bean;

/*******************************************************************
 * 尾数分类
 ******************************************************************/
public class SternCategory
{
	public int greaterThen;
	public String id;
	public String tailName;
	public int lessThen;

	public SternCategory()
	{
	}

	public int getGreaterThen()
	{
		return greaterThen;
	}

	public String getId()
	{
		return id;
	}

	public int getLessThen()
	{
		return lessThen;
	}

	public String getTailName()
	{
		return tailName;
	}

	public void setGreaterThen(int greaterThen)
	{
		this.greaterThen = greaterThen;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setLessThen(int lessThen)
	{
		this.lessThen = lessThen;
	}

	public void setTailName(String tailName)
	{
		this.tailName = tailName;
	}
}
