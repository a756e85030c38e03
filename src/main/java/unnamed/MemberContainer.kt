/*
 * A data source that also exposes its members as a read-only list.
 */
package unnamed

interface MemberContainer : DataSource {
    val members: List<Member>
}
