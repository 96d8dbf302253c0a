// Stand-in for Braintree's BraintreeListener (billing): the common type of its callbacks.
package com.braintreepayments.api.interfaces;

public interface BraintreeListener {
}
