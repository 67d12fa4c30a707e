/*
 * Mutable row for the letter-sorted project list, filled through its setters. Its sortLetters
 * value drives both the ordering in PinyinComparator and the letter headers in SortAdapter.
 * SortAdapter reads its first character, so the value must be non-empty. The other fields are
 * carried along for display and to identify the chosen project.
 */
package com.melnevex.glkf.bean;

/** 按拼音排序列表的一行 */
public class SortModel {

    private String projectName;
    private String projectId;
    private String officeName;
    private String officeId;
    private String projectType;
    /** 拼音首字母, A-Z 或 # */
    private String sortLetters;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
