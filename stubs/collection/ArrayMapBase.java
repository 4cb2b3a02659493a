// Stand-in for the array map base that Glide's options map extends: androidx SimpleArrayMap, plus the public size
// field and getOrDefault that options.Options reads.
package collection;

import androidx.collection.SimpleArrayMap;

public class ArrayMapBase extends SimpleArrayMap<Object, Object> {
    public int size;

    public Object getOrDefault(Object key, Object defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : defaultValue;
    }

    @Override
    public Object put(Object key, Object value) {
        Object old = super.put(key, value);
        size = size();
        return old;
    }

    @Override
    public Object removeAt(int index) {
        Object old = super.removeAt(index);
        size = size();
        return old;
    }

    @Override
    public void clear() {
        super.clear();
        size = 0;
    }
}
