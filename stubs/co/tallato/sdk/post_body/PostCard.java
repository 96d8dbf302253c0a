// Stand-in for the SDK's card in a V2 add-payment-method body: the card's number, expiry (MM/YY) and CVV, and its
// billing details.
package co.tallato.sdk.post_body;

public class PostCard {
    private final String number;
    private final String expiration;
    private final String cvv;
    private final String firstName;
    private final String lastName;
    private final String address;
    private final String city;
    private final String state;
    private final String zip;
    private final String country;
    private final String email;

    public PostCard(String number, String expiration, String cvv, String firstName, String lastName, String address,
                    String city, String state, String zip, String country, String email) {
        this.number = number;
        this.expiration = expiration;
        this.cvv = cvv;
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
        this.email = email;
    }

    public String getNumber() {
        return number;
    }

    public String getExpiration() {
        return expiration;
    }
}
