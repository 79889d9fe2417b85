/*
 * Holds a contact's first and last name, email and phone as strings, fixed at construction since
 * the class has no setters.
 */
package app.records;

public class ContactRecord {
    private String firstName, lastName, email, phone;

    public ContactRecord(String firstName, String lastName, String email, String phone){
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

}
