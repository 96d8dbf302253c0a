// Stand-in for the maker's SDK: one page of the signed-in user's orders as the back end answers it (the page's orders,
// the user's total order count, the number of orders on this page, and the pagination).
package co.tallato.sdk.model.common;

import java.util.List;

public class Data {
    private final List<Order> orders;
    private final int totalCount;
    private final int pageCount;
    private final Pagination pagination;

    public Data(List<Order> orders, int totalCount, int pageCount, Pagination pagination) {
        this.orders = orders;
        this.totalCount = totalCount;
        this.pageCount = pageCount;
        this.pagination = pagination;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public Pagination getPagination() {
        return pagination;
    }

    /** The page answered, and the next page number (null on the last page). */
    public static class Pagination {
        private final int page;
        private final Integer next;

        public Pagination(int page, Integer next) {
            this.page = page;
            this.next = next;
        }

        public int getPage() {
            return page;
        }

        public Integer getNext() {
            return next;
        }
    }
}
