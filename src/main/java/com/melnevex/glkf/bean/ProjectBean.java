/*
 * One project as returned by the server: the ids and names of the project and its office, a type
 * code, and latitude and longitude kept as strings.
 */
package com.melnevex.glkf.bean;

public class ProjectBean {

    private String projectId;
    private String projectName;
    private String officeId;
    private String officeName;
    /** 项目类型 1:电商 2:代理 3:分销 */
    private String t;
    private String lat;
    private String lng;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    /**
     * Exposes field t under a readable name.
     */
    public String getProjectType() {
        return t;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
