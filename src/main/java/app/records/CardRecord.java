/*
 * Keeps six card details as strings, never changed after construction.
 */
package app.records;

public class CardRecord {
    private String number, holder, expiry, brand, cvv, token;

    /**
     * Of the fifteen parameters only number, holder, expiry, brand, cvv and token are kept; number
     * and expiry come from the parameters with those names, not from numRef or expire.
     */
    public CardRecord(String numRef, String blocked, String owner, String validated, String number,
                         String reference, String expire, String phoneRef, String addressRef, String holder,
                         String expiry, String status, String brand, String cvv, String token){
        this.number = number;
        this.holder = holder;
        this.expiry = expiry;
        this.brand = brand;
        this.cvv = cvv;
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getBrand() {
        return brand;
    }

    public String getNumber() {
        return number;
    }

    public String getHolder() {
        return holder;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpiry() {
        return expiry;
    }

}
