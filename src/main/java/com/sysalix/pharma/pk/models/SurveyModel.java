/*
 * Plain data holder of six public, mutable, unvalidated string fields, each null until assigned.
 */
package com.sysalix.pharma.pk.models;

public class SurveyModel {

    public String email;
    public String province;
    public String profession;
    public String gender;
    public String phone;
    public String specialization;
}
