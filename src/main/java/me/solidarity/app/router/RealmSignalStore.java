/*
 * Records which signal ids this node has seen, as ObjectInfo rows in Realm that hold the id and a
 * date derived from the signal's age. It lists ids newer than a given age and adds a row only for
 * unseen ids.
 */
package me.solidarity.app.router;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import me.solidarity.proto.SignalProto;
import me.solidarity.app.boot.Bootstrap;
import me.solidarity.app.db.entity.ObjectInfo;
import me.solidarity.app.time.TimeConverter;

public class RealmSignalStore implements SignalStore {
    @Override
    public List<Long> listSignalIdsAfter(long since) {
        List<Long> result;

        Realm realm = Bootstrap.INSTANCE.database.getRealm();

        try {
            // since is an age: it is converted to a date and compared strictly, so rows with exactly
            // that date are left out.
            RealmResults<ObjectInfo> objectInfos = realm.allObjects(ObjectInfo.class).where().greaterThan("date", TimeConverter.ageToDate(since)).findAll();

            // Sized to the result count so the list does not grow while copying.
            result = new ArrayList<>(objectInfos.size());

            for (ObjectInfo info : objectInfos) {
                result.add(info.getSignalId());
            }
        } finally {
            realm.close();
        }

        return result;
    }

    @Override
    public boolean saveIfNew(SignalProto.Signal signal) {
        Realm realm = Bootstrap.INSTANCE.database.getRealm();

        try {
            ObjectInfo foundObjectInfo = realm.where(ObjectInfo.class).equalTo("signalId", signal.getSignalId()).findFirst();

            if (foundObjectInfo != null) {
                return false;
            }

            ObjectInfo objectInfo = new ObjectInfo(signal.getSignalId(), signal.getAgems());

            realm.beginTransaction();
            realm.copyToRealm(objectInfo);
            realm.commitTransaction();
        } finally {
            realm.close();
        }

        return true;
    }
}
