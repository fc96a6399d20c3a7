// Stand-in for androidx.lifecycle.MutableLiveData (k = setValue, i = postValue).
package d.p;

import androidx.lifecycle.LiveData;

public class q<T> extends LiveData<T> {
    public void k(T value) {
        setValue(value);
    }

    public void i(T value) {
        postValue(value);
    }
}
