package com.bralevo.xiaoyexb.bean;

import java.io.Serializable;

/**
 * 引用型数据类型传值，单项传值Bean
 */
public class BaseValue implements Serializable {

}
