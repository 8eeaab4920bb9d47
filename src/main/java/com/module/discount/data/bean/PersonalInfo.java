/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.module.discount.data.bean;

public class PersonalInfo {
}
