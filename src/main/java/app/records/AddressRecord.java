/*
 * Holds address details as plain strings, filled by one of two constructors that each set a
 * different subset. Whatever a constructor does not set stays null, and with no setters the values
 * never change after construction.
 */
package app.records;

public class AddressRecord {
    private String identifier, city, label, street, line2, postalCode, name, phone, email;
    private String notes, region, country, latitude, longitude, altitude;

    /**
     * Geographic form: latitude, longitude and altitude stay text as given, while identifier,
     * label, phone and email stay null.
     */
    public AddressRecord(String key, String street, String city, String region, String country,
                         String postalCode, String latitude, String line2, String notes, String name,
                         String longitude, String altitude){
        this.street = street;
        this.city =  city;
        this.region = region;
        this.country = country;
        this.postalCode =  postalCode;
        this.latitude = latitude;
        this.line2 = line2;
        this.notes = notes;
        this.name = name;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    /**
     * Contact form: sets identifier, label, phone and email, leaving street, region, country,
     * notes and the coordinates null; city, postal code, second line and name are filled by both
     * forms.
     */
    public AddressRecord(String key, String identifier, String city, String label, String postalCode,
                         String line2, String name, String phone, String email){
        this.identifier =  identifier;
        this.city =  city;
        this.label =  label;
        this.postalCode =  postalCode;
        this.line2 = line2;
        this.name = name;
        this.phone = phone;
        this.email = email;
    }

    public String getCity() {
        return city;
    }

    /**
     * Null for records built with the second constructor.
     */
    public String getStreet() {
        return street;
    }

    public String getLine2() {
        return line2;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Null for records built with the first constructor.
     */
    public String getEmail() {
        return email;
    }

    public String getLabel() {
        return label;
    }
    public String getNotes() {
        return notes;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAltitude() {
        return altitude;
    }
    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }
    public String getPhone() {
        return phone;
    }

    public String getIdentifier() {
        return identifier;
    }
}
