/*
 * OrmLite entity for a company row: a generated ID, name, address, phone and fax strings, and a
 * lazily loaded collection of the Brand rows whose CID column refers to this ID.
 */
package com.sysalix.pharma.pk.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Collection;

public class Company {
    /**
     * generatedId lets the database assign ID when the row is created, and OrmLite writes the new
     * value back into this field.
     */
    @DatabaseField(generatedId = true)
    private long ID;


    public long getId() {
        return ID;
    }

    @Override
    public String toString() {
        return "Company{" +
                "id=" + ID +
                ", name='" + NAME + '\'' +
                ", address='" + ADDRESS + '\'' +
                ", phone='" + PHONE + '\'' +
                ", fax='" + FAX + '\'' +
                '}';
    }

    @DatabaseField
    private String NAME;
    @DatabaseField
    private String ADDRESS;
    @DatabaseField
    private String PHONE;
    @DatabaseField
    private String FAX;

    /**
     * Not printed by toString, so logging a Company does not walk its brands.
     */
    @ForeignCollectionField
    Collection<Brand> brands;

    /**
     * Arguments arrive as fax, phone, address, name, id, the reverse of field order, so callers
     * must pass them in that sequence.
     */
    public Company(String FAX,String PHONE, String ADDRESS, String NAME, long ID) {
        super();
        this.ID = ID;
        this.NAME = NAME;
        this.ADDRESS = ADDRESS;
        this.PHONE = PHONE;
        this.FAX = FAX;
    }

    public Company() {
    }

    public void setId(long ID) {
        this.ID = ID;
    }

    public String getName() {
        return NAME;
    }

    public void setName(String name) {
        this.NAME = name;
    }

    public String getAddress() {
        return ADDRESS;
    }

    public void setAddress(String address) {
        this.ADDRESS = address;
    }

    public String getPhone() {
        return PHONE;
    }

    public void setPhone(String phone) {
        this.PHONE = phone;
    }

    public String getFax() {
        return FAX;
    }

    public void setFax(String fax) {
        this.FAX = fax;
    }


}
