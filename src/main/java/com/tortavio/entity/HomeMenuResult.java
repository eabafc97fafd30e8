package com.tortavio.entity;

/**
 * 主页菜单结果
 */
public class HomeMenuResult extends ResultBean {
}
