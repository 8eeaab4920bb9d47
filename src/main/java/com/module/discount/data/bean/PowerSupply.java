/*
 * Models a power supply with its id, name and list of models for a sectioned list, where both the
 * supply and each nested Model report section type 2. Both are Parcelable: the supply writes its
 * model list with writeTypedList and reads it back through Model.CREATOR. Model's own write and
 * read order therefore decides how each list entry round-trips.
 */
package com.module.discount.data.bean;

import model.SectionItem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PowerSupply implements SectionItem, Parcelable {

    public String id;
    public String powerSupplyName;
    /**
     * May be null; writeTypedList then writes a marker that createTypedArrayList turns back into
     * null rather than an empty list.
     */
    public List<Model> modelList;

    public PowerSupply() {
    }

    @Override
    public int getType() {
        // Returns the same value as Model.getType, so code switching on getType alone cannot tell
        // a supply from a model.
        return 2;
    }

    public String getId() {
        return id;
    }

    public List<Model> getModelList() {
        return modelList;
    }

    public String getPowerSupplyName() {
        return powerSupplyName;
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setModelList(List<Model> modelList) {
        this.modelList = modelList;
    }

    public void setPowerSupplyName(String powerSupplyName) {
        this.powerSupplyName = powerSupplyName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.powerSupplyName);
        dest.writeTypedList(this.modelList);
    }

    /**
     * Reads id, name, then the model list, the same order writeToParcel uses.
     */
    public PowerSupply(Parcel in) {
        this.id = in.readString();
        this.powerSupplyName = in.readString();
        this.modelList = in.createTypedArrayList(Model.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each model carries its own powerSupplyName field beside id and model, set independently of
     * the outer supply.
     */
    public static class Model implements SectionItem, Parcelable{
        public String id;
        public String powerSupplyName;
        public String model;

        public Model() {
        }

        public String getId() {
            return id;
        }

        public String getModel() {
            return model;
        }

        public String getPowerSupplyName() {
            return powerSupplyName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setPowerSupplyName(String powerSupplyName) {
            this.powerSupplyName = powerSupplyName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.powerSupplyName);
            dest.writeString(this.model);
        }

        /**
         * Reads id, powerSupplyName and model in the order writeToParcel writes them.
         */
        public Model(Parcel in) {
            this.id = in.readString();
            this.powerSupplyName = in.readString();
            this.model = in.readString();
        }

        public static final Parcelable.Creator<Model> CREATOR = new Parcelable.Creator<Model>() {
            @Override
            public Model createFromParcel(Parcel source) {
                return new Model(source);
            }

            @Override
            public Model[] newArray(int size) {
                return new Model[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public int getType() {
            return 2;
        }
    }

    /**
     * Android looks up this field to rebuild a PowerSupply from a Parcel.
     */
    public static final Creator<PowerSupply> CREATOR = new Creator<PowerSupply>() {
        @Override
        public PowerSupply createFromParcel(Parcel source) {
            return new PowerSupply(source);
        }

        @Override
        public PowerSupply[] newArray(int size) {
            return new PowerSupply[size];
        }
    };
}
