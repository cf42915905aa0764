// Stand-in for the goSell payment SDK (company.tap.gosellapi), which no registry here serves. OrderDetailsActivity.kt
// only names these types; this stand-in never starts a payment and never reports a paid charge:
// the paying customer, made with Customer.CustomerBuilder.
package company.tap.gosellapi.open.models;

import company.tap.gosellapi.internal.api.models.PhoneNumber;

public class Customer {
    private final String id;
    private final String email;
    private final String firstName;
    private final String metadata;
    private final PhoneNumber phone;

    private Customer(CustomerBuilder builder) {
        id = builder.id;
        email = builder.email;
        firstName = builder.firstName;
        metadata = builder.metadata;
        phone = builder.phone;
    }

    public static class CustomerBuilder {
        private final String id;
        private String email;
        private String firstName;
        private String metadata;
        private PhoneNumber phone;

        public CustomerBuilder(String id) {
            this.id = id;
        }

        public CustomerBuilder email(String email) {
            this.email = email;
            return this;
        }

        public CustomerBuilder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public CustomerBuilder metadata(String metadata) {
            this.metadata = metadata;
            return this;
        }

        public CustomerBuilder phone(PhoneNumber phone) {
            this.phone = phone;
            return this;
        }

        public Customer build() {
            return new Customer(this);
        }
    }
}
