/*
 * Holds one asset's metadata as raw strings: title, ID, description, creation and modification
 * dates, creator ID and class, trust, data management level, accuracy and completeness. Nothing
 * here parses or checks values, so any string, null included, is kept exactly as set. The public
 * accessors are what Jackson's ObjectMapper reads when toString renders the object as JSON, since
 * Jackson's default settings do not see package-private fields.
 */
package ie.melsadex.datavalueframeworkGen.apiResources;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Plain Old Java Object class representing a raw reading of the assets metadata
 */
public class RawReading {
     /**
      * All values stay text here; nothing in this class turns them into numbers or dates.
      */
     String dataAssetTitle;
     String dataAssetID;
     String dataAssetDescription;
     String createdOn;
     String lastModificationDate;
     String createdByID;
     String trust;
     String dataManagementLevel;
     String classOfCreator;
     String accuracy;
     String completeness;

    public String getCompleteness() {
        return completeness;
    }

    public void setCompleteness(String completeness) {
        this.completeness = completeness;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getClassOfCreator() {
        return classOfCreator;
    }

    public void setClassOfCreator(String classOfCreator) {
        this.classOfCreator = classOfCreator;
    }

    /**
     * The lower-case d after get/set still gives the JSON property name dataAssetTitle, because
     * Jackson strips the prefix and lower-cases only a leading capital.
     */
    public String getdataAssetTitle() {
        return dataAssetTitle;
    }

    public void setdataAssetTitle(String dataAssetTitle) {
        this.dataAssetTitle = dataAssetTitle;
    }

    public String getdataAssetID() {
        return dataAssetID;
    }

    public void setdataAssetID(String dataAssetID) {
        this.dataAssetID = dataAssetID;
    }

    public String getdataAssetDescription() {
        return dataAssetDescription;
    }

    public void setdataAssetDescription(String dataAssetDescription) {
        this.dataAssetDescription = dataAssetDescription;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getLastModificationDate() {
        return lastModificationDate;
    }

    public void setLastModificationDate(String lastModificationDate) {
        this.lastModificationDate = lastModificationDate;
    }

    public String getCreatedByID() {
        return createdByID;
    }

    public void setCreatedByID(String createdByID) {
        this.createdByID = createdByID;
    }

    public String getTrust() {
        return trust;
    }

    /**
     * The argument is stored in trust whatever its parameter name.
     */
    public void setTrust(String certified) {
        this.trust = certified;
    }

    public String getDataManagementLevel() {
        return dataManagementLevel;
    }

    public void setDataManagmentLevel(String dataManagementLevel) {
        this.dataManagementLevel = dataManagementLevel;
    }
    @Override
    public String toString(){
        // A new ObjectMapper is built on each call; if serialization fails, the stack trace is
        // printed and the literal {} is returned instead of throwing.
        ObjectMapper mapper = new ObjectMapper();
        String json ="{}";
        try{
            json= mapper.writeValueAsString(this);

        }
        catch (JsonProcessingException e){
            e.printStackTrace();
        }
        return json;
    }
}
