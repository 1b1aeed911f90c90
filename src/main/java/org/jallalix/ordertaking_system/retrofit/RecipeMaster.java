/*
 * Holds one recipe record as Gson maps it to and from JSON. Each private field is bound to the
 * JSON key named in its @SerializedName annotation, and the getters and setters read and replace
 * those fields with no checks or conversion. Every value is kept as a String, so any parsing into
 * numbers, booleans or dates falls to the code that reads it. Gson fills the fields directly, so a
 * key missing from the JSON leaves its field null.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * The annotations alone decide the wire keys, not the Java field names. A Java field can be
 * renamed without changing the JSON as long as its annotation string stays the same. Editing an
 * annotation string stops that key from matching.
 */
public class RecipeMaster {

    /**
     * Keys are matched exactly, case included. "CompanyID" in the JSON fills this field, but
     * "companyId" would leave it null.
     */
    @SerializedName("CompanyID")
    private String CompanyID;

    @SerializedName("BrandID")
    private String BrandID;

    @SerializedName("RecipeSetupID")
    private String RecipeSetupID;

    @SerializedName("RecipeSetupCode")
    private String RecipeSetupCode;

    @SerializedName("RecipeSetupName")
    private String RecipeSetupName;

    @SerializedName("MenuName")
    private String MenuName;

    /**
     * RecipeCategoryId and RecipeSubCategoryId end in a lower-case "Id", and the JSON must use
     * exactly that spelling.
     */
    @SerializedName("RecipeCategoryId")
    private String RecipeCategoryId;

    @SerializedName("RecipeSubCategoryId")
    private String RecipeSubCategoryId;

    @SerializedName("RecipeDirectionText")
    private String RecipeDirectionText;

    /**
     * MarkedRecipe, Active and the other status-like values are text too. Any test on them must
     * compare against the exact string received, since nothing here converts it.
     */
    @SerializedName("MarkedRecipe")
    private String MarkedRecipe;

    @SerializedName("Active")
    private String Active;

    @SerializedName("Images")
    private String Images;

    /**
     * TotalAmount keeps text such as "12.50" as written. Summing or comparing amounts needs a
     * parse first, because string ordering puts "10" before "9".
     */
    @SerializedName("TotalAmount")
    private String TotalAmount;

    @SerializedName("ModifierRecipe")
    private String ModifierRecipe;

    @SerializedName("AddonInRecipe")
    private String AddonInRecipe;

    @SerializedName("RemovalRecipe")
    private String RemovalRecipe;

    @SerializedName("Barcode")
    private String Barcode;

    @SerializedName("CreatedByID")
    private String CreatedByID;

    /**
     * Created and edited dates pass through as raw JSON text, with no format checked or parsed
     * here.
     */
    @SerializedName("CreatedDate")
    private String CreatedDate;

    @SerializedName("EditedByID")
    private String EditedByID;

    @SerializedName("EditedDate")
    private String EditedDate;

    /**
     * Getters return the stored reference and setters store what they are given, null included.
     * With Gson's default settings a null field is left out of serialized JSON.
     */
    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getBrandID() {
        return BrandID;
    }

    public void setBrandID(String brandID) {
        BrandID = brandID;
    }

    public String getRecipeSetupID() {
        return RecipeSetupID;
    }

    public void setRecipeSetupID(String recipeSetupID) {
        RecipeSetupID = recipeSetupID;
    }

    public String getRecipeSetupCode() {
        return RecipeSetupCode;
    }

    public void setRecipeSetupCode(String recipeSetupCode) {
        RecipeSetupCode = recipeSetupCode;
    }

    public String getRecipeSetupName() {
        return RecipeSetupName;
    }

    public void setRecipeSetupName(String recipeSetupName) {
        RecipeSetupName = recipeSetupName;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }

    public String getRecipeCategoryId() {
        return RecipeCategoryId;
    }

    public void setRecipeCategoryId(String recipeCategoryId) {
        RecipeCategoryId = recipeCategoryId;
    }

    public String getRecipeSubCategoryId() {
        return RecipeSubCategoryId;
    }

    public void setRecipeSubCategoryId(String recipeSubCategoryId) {
        RecipeSubCategoryId = recipeSubCategoryId;
    }

    public String getRecipeDirectionText() {
        return RecipeDirectionText;
    }

    public void setRecipeDirectionText(String recipeDirectionText) {
        RecipeDirectionText = recipeDirectionText;
    }

    public String getMarkedRecipe() {
        return MarkedRecipe;
    }

    public void setMarkedRecipe(String markedRecipe) {
        MarkedRecipe = markedRecipe;
    }

    public String getActive() {
        return Active;
    }

    public void setActive(String active) {
        Active = active;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getModifierRecipe() {
        return ModifierRecipe;
    }

    public void setModifierRecipe(String modifierRecipe) {
        ModifierRecipe = modifierRecipe;
    }

    public String getAddonInRecipe() {
        return AddonInRecipe;
    }

    public void setAddonInRecipe(String addonInRecipe) {
        AddonInRecipe = addonInRecipe;
    }

    public String getRemovalRecipe() {
        return RemovalRecipe;
    }

    public void setRemovalRecipe(String removalRecipe) {
        RemovalRecipe = removalRecipe;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getCreatedByID() {
        return CreatedByID;
    }

    public void setCreatedByID(String createdByID) {
        CreatedByID = createdByID;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getEditedByID() {
        return EditedByID;
    }

    public void setEditedByID(String editedByID) {
        EditedByID = editedByID;
    }

    public String getEditedDate() {
        return EditedDate;
    }

    public void setEditedDate(String editedDate) {
        EditedDate = editedDate;
    }
}
