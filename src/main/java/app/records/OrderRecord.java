/*
 * Holds order details as strings, fixed at construction.
 */
package app.records;

public class OrderRecord {
    private String orderId, customerName, total, date, address, phone, note, reference;

    /**
     * orderId takes the orderNumber argument, not the orderId one. address, phone, note and
     * reference come from the customer-prefixed parameters rather than from i_address, and the
     * other arguments are not kept.
     */
    public OrderRecord(String orderId, String orderNumber, String i_customer, String i_address, String customerName
            , String total, String date, String payStatus, String deliveryMode, String payMode
            , String status, String i_payCard, String i_delivery, String customerAddress, String customerPhone
            , String customerNotes, String customerRef){
        this.orderId = orderNumber;
        this.customerName = customerName;
        this.total = total;
        this.date = date;
        this.address =  customerAddress;
        this.phone =  customerPhone;
        this.note =  customerNotes;
        this.reference =  customerRef;
    }

    public String getNote() {
        return note;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the order number passed at construction, because the constructor stores orderNumber
     * in this field.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTotal() {
        return total;
    }

    public String getReference() {
        return reference;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

}
