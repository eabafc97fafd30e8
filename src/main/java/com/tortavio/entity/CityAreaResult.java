/*
 * Response carrying a list of city or district entries, each with an id, display name and
 * versionAreaId, exposed through getters only.
 */
package com.tortavio.entity;

import java.util.List;

/**
 * 市、区县列表结果
 */
public class CityAreaResult extends ResultBean {

    private List<CityAreaEntity> t;

    public List<CityAreaEntity> getT() {
        return t;
    }

    public static class CityAreaEntity {
        private String id;
        private String name;
        /**
         * Kept by MainActivity on selection and passed on to the user-portrait dialog.
         */
        private String versionAreaId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getVersionAreaId() {
            return versionAreaId;
        }
    }
}
