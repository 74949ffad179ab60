/*
 * Holds an upload reply where the file link sits one level down under map. Reading it takes
 * getMap().getUrl(), and map must be checked for null first.
 */
package com.bralevo.xiaoyexb.bean;

public class UploadImageBean {

    /**
     * map : {"url":"http://…/files/a.jpg"}
     */

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
