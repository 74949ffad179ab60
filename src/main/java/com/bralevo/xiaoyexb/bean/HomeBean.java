/*
 * Empty class with no fields or behaviour; its instances carry no data.
 */
package com.bralevo.xiaoyexb.bean;

public class HomeBean {
}
