/*
 * Plain data holder for one live room: ids, names, description, stream and cover addresses, and
 * counters, all in public fields. equals and hashCode use only roomId, roomName, ownerId and
 * coverUrl. Two rooms that differ only in owner name, avatar, stream address, description or
 * counts are therefore equal. Changing one of those four fields while the object is a HashSet
 * entry or HashMap key changes its hash, and lookups no longer find it.
 */
package app.room.model;

import java.util.Objects;

public class RoomInfo {

    /**
     * 房间号信息
     */
    public String roomId;
    /**
     * 直播间描述
     */
    public String roomDesc;

    /**
     * 直播间名称
     */
    public String roomName;

    /**
     * 主播 ID
     */
    public String ownerId;

    /**
     * 主播名字
     */
    public String ownerName;

    /**
     * 主播头像地址
     */
    public String ownerAvatar;

    /**
     * 拉流地址
     */
    public String streamUrl;

    /**
     * 直播间封面图
     */
    public String coverUrl;

    /**
     * 直播间成员数量
     */
    public int memberCount;

    /**
     * 直播间状态
     */
    public int roomStatus;

    /**
     * 房间总人数累计
     */
    public int totalJoined;

    /**
     * Leaves every string null and every count 0, for field-by-field filling.
     */
    public RoomInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RoomInfo liveInfo = (RoomInfo) o;
        // Objects.equals treats two nulls as equal, so rooms with all four fields null compare
        // equal.
        return Objects.equals(roomId, liveInfo.roomId) &&
                Objects.equals(roomName, liveInfo.roomName) &&
                Objects.equals(ownerId, liveInfo.ownerId) &&
                Objects.equals(coverUrl, liveInfo.coverUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, which keeps the two consistent.
        return Objects.hash(roomId, roomName, ownerId
                , coverUrl);
    }

    @Override
    public String toString() {
        return "TXRoomInfo{" +
                "roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", streamUrl='" + streamUrl + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", memberCount=" + memberCount +
                ", ownerAvatar='" + ownerAvatar + '\'' +
                ", roomStatus=" + roomStatus + '\'' +
                ", totalJoined='" +totalJoined +
                '}';
    }

    /**
     * Sets only five fields; owner name and avatar, stream address and the counts stay null or 0.
     */
    public RoomInfo(String roomId, String roomDesc, String roomName, String ownerId, String coverUrl) {
        this.roomId = roomId;
        this.roomDesc = roomDesc;
        this.roomName = roomName;
        this.ownerId = ownerId;
        this.coverUrl = coverUrl;
    }
}
