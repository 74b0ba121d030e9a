// Stand-in for info.mqtt.android.service.room.PingDao (hannesa2 paho.mqtt.android, not served): the
// DAO interface that the tree's Room-generated PingDao_Impl implements, with the members it overrides.
package info.mqtt.android.service.room;

import androidx.lifecycle.LiveData;

import info.mqtt.android.service.room.entity.PingEntity;

import java.util.List;

public interface PingDao {
    LiveData<List<PingEntity>> getAll();

    LiveData<List<PingEntity>> observeSuccessful(boolean success);

    long insert(PingEntity pingEntity);

    void update(PingEntity... pingEntities);

    void delete(PingEntity pingEntity);

    int deleteBySuccess(boolean success);

    void deleteAt(int index);
}
