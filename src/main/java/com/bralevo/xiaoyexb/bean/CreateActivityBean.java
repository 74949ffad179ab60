/*
 * Models a reply whose only payload is an integer aId nested under map. getMap() is null if the
 * reply lacks map, so check it before calling getaId().
 */
package com.bralevo.xiaoyexb.bean;

public class CreateActivityBean {

    /**
     * map : {"aId":15}
     */

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {

        private int aId;

        public int getaId() {
            return aId;
        }

        public void setaId(int aId) {
            this.aId = aId;
        }
    }
}
