/*
 * Looks up, counts, searches, creates, moves and removes groups within one realm. Every call takes
 * the realm first.
 */
package org.keycloak.models;

import java.util.stream.Stream;

import org.keycloak.provider.Provider;

/**
 * Stores and finds groups.
 */
public interface GroupProvider extends Provider {

    GroupModel getGroupById(RealmModel realm, String id);

    Stream<GroupModel> getGroupsStream(RealmModel realm);

    /**
     * The onlyTopGroups flag is a boxed Boolean, as are the exact flag and paging bounds in the
     * name search.
     */
    Long getGroupsCount(RealmModel realm, Boolean onlyTopGroups);

    Stream<GroupModel> getTopLevelGroupsStream(RealmModel realm);

    Stream<GroupModel> searchForGroupByNameStream(RealmModel realm, String search, Boolean exact, Integer first, Integer max);

    /**
     * Delegates with a null id and a null parent, so by setParent's rule the new group sits at the
     * top level.
     */
    default GroupModel createGroup(RealmModel realm, String name) {
        return createGroup(realm, null, name, null);
    }

    GroupModel createGroup(RealmModel realm, String id, String name, GroupModel toParent);

    /**
     * Removes the group, its sub-groups and their memberships.
     */
    boolean removeGroup(RealmModel realm, GroupModel group);

    /**
     * Takes a target parent like createGroup does; see setParent for the meaning of a null parent.
     */
    void moveGroup(RealmModel realm, GroupModel group, GroupModel toParent);
}
