/*
 * Holds an entry's title, subtitle, description, image URL, price, currency, category and status
 * as strings fixed at construction.
 */
package app.records;

public class ProfileRecord {
    private String title, subtitle, description, imageUrl, price, currency, category, status;

    /**
     * category is taken from i_category, not from categ, and price stays the string as given, so
     * any number parsing is left to callers.
     */
    public ProfileRecord(String title, String subtitle, String description, String imageUrl, String price
        , String categ, String currency, String i_obj, String object_type, String i_category
        , String i_coupon, String status){
        this.title =  title;
        this.subtitle =  subtitle;
        this.description =  description;
        this.imageUrl =  imageUrl;
        this.price =  price;
        this.currency =  currency;
        this.category =  i_category;
        this.status =  status;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the i_category argument.
     */
    public String getCategory() {
        return category;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }
    public String getStatus() {
        return status;
    }
    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

}
