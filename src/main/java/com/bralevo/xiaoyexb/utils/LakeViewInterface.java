package com.bralevo.xiaoyexb.utils;

/**
 * scrWidth is also passed; high is a float while width is int.
 */
public interface LakeViewInterface {

    /**
     * 获取html 标签后的，搜索当前请求的所有图片 信息 （ 包括 name ，height，width )
     *
     * @param id    正在请求的图片 name
     * @param wight 该图片的 width
     * @param high  该图片的 height
     */
    public void rspWidthHeight(int id, int wight, float high, int scrWidth);

}
