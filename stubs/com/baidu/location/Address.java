// Stand-in for the Baidu Location SDK: the address part of a BDLocation.
package com.baidu.location;

public class Address {
    public final String province;
    public final String city;
    public final String district;
    public final String street;
    public final String streetNumber;

    Address(Builder builder) {
        province = builder.province;
        city = builder.city;
        district = builder.district;
        street = builder.street;
        streetNumber = builder.streetNumber;
    }

    public static class Builder {
        private String province, city, district, street, streetNumber;

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder street(String street) {
            this.street = street;
            return this;
        }

        public Builder streetNumber(String streetNumber) {
            this.streetNumber = streetNumber;
            return this;
        }

        public Address build() {
            return new Address(this);
        }
    }
}
