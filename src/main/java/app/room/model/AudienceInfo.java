/*
 * Holds one audience member's id, display name and avatar address in public fields with matching
 * getters and setters. Identity is memberId alone: equals and hashCode ignore name and avatar, so
 * two entries for the same member compare equal in sets and list lookups even if their names
 * differ. Two entries with null memberIds are equal under Objects.equals.
 */
package app.room.model;

import java.util.Objects;

public class AudienceInfo {
    /**
     * 用户 id
     */
    public String memberId;
    /**
     * 名称
     */
    public String name;
    /**
     * 头像地址
     */
    public String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a plain AudienceInfo.
        if (o == null || getClass() != o.getClass()) return false;
        AudienceInfo audienceInfo = (AudienceInfo) o;
        return Objects.equals(memberId, audienceInfo.memberId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(memberId);
    }

    @Override
    public String toString() {
        return "AudienceInfo{" +
                "memberId='" + memberId + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
