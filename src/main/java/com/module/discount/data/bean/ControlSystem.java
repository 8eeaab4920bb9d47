/*
 * Control system with a name and a list of models, each model also being a section item of type 1.
 * Both classes are Parcelables. The outer writeToParcel writes its strings and then the model list
 * as a typed list. The Parcel constructor reads them in the same order and rebuilds the list
 * through Model.CREATOR. Its strings and list therefore stay in step with how each Model writes
 * itself.
 */
package com.module.discount.data.bean;

import model.SectionItem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ControlSystem implements SectionItem, Parcelable {

    public String id;
    public String controlSystemName;

    /**
     * A null list survives parcelling as null, since writeTypedList marks it and
     * createTypedArrayList returns null for that mark.
     */
    public List<Model> modelList;

    public String getControlSystemName() {
        return controlSystemName;
    }

    public String getId() {
        return id;
    }

    public List<Model> getModelList() {
        return modelList;
    }

    public void setControlSystemName(String controlSystemName) {
        this.controlSystemName = controlSystemName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModelList(List<Model> modelList) {
        this.modelList = modelList;
    }

    @Override
    public int getType() {
        // Returns 1 like Model, so code that switches on getType cannot tell a system from its
        // models by type alone.
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.controlSystemName);
        // Each model is written by Model.writeToParcel; the constructor must read this list last,
        // after the two strings.
        dest.writeTypedList(this.modelList);
    }

    public ControlSystem() {
    }

    public ControlSystem(Parcel in) {
        this.id = in.readString();
        this.controlSystemName = in.readString();
        // Model.CREATOR must match Model.writeToParcel, or the list entries come back with their
        // fields shifted.
        this.modelList = in.createTypedArrayList(Model.CREATOR);
    }

    public static final Creator<ControlSystem> CREATOR = new Creator<ControlSystem>() {
        @Override
        public ControlSystem createFromParcel(Parcel source) {
            return new ControlSystem(source);
        }

        @Override
        public ControlSystem[] newArray(int size) {
            return new ControlSystem[size];
        }
    };

    /**
     * Model entry under a control system. It keeps the system's name in its own controleSystemName
     * field, spelled that way, so a model can be shown without its parent.
     */
    public static class Model implements SectionItem, Parcelable {

        public String id;
        public String controleSystemName;
        public String model;

        public String getControleSystemName() {
            return controleSystemName;
        }

        public String getId() {
            return id;
        }

        public String getModel() {
            return model;
        }

        public void setControleSystemName(String controleSystemName) {
            this.controleSystemName = controleSystemName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModel(String model) {
            this.model = model;
        }

        @Override
        public int getType() {
            return 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order id, controleSystemName, model; the Parcel constructor reads the same order.
            dest.writeString(this.id);
            dest.writeString(this.controleSystemName);
            dest.writeString(this.model);
        }

        public Model() {
        }

        public Model(Parcel in) {
            this.id = in.readString();
            this.controleSystemName = in.readString();
            this.model = in.readString();
        }

        public static final Creator<Model> CREATOR = new Creator<Model>() {
            @Override
            public Model createFromParcel(Parcel source) {
                return new Model(source);
            }

            @Override
            public Model[] newArray(int size) {
                return new Model[size];
            }
        };
    }
}
