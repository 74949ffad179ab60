/*
 * Models the home-page banner reply, where map.bannerList gives an image address and a link
 * address per banner. BannerListBean is nested in HomeBannerBean rather than in MapBean, though
 * only MapBean refers to it. getMap() or getBannerList() can be null if the reply lacks them, so
 * check both before showing banners.
 */
package com.bralevo.xiaoyexb.bean;

import java.util.List;

public class HomeBannerBean {

    /**
     * map : {"bannerList":[{"imgUrl":"http://…/b1.jpg","linkUrl":""}]}
     */

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {

        private List<BannerListBean> bannerList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }
    }

    public static class BannerListBean {

        private String imgUrl;
        private String linkUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
