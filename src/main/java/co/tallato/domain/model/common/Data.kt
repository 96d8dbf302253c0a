package co.tallato.domain.model.common

import co.tallato.sdk.model.common.Order

/** One page of the signed-in user's orders: the page's orders, the user's order count and the paging. */
class Data(val orders: List<Order>, val totalCount: Int, val pagination: Pagination?) {

    /** The page answered and the next page number (null on the last page). */
    class Pagination(val page: Int, val next: Int?)
}
