/*
 * Lazily created service whose single method passes a prov, uid and count to the repository for
 * saving.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.ReservationProvRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class ReservationProvService {

    @Autowired
    private ReservationProvRepository reservationProvRepository;

    /**
     * The method is void, so any failure reaches the caller only as an exception from the
     * repository.
     */
    public void saveProv(String prov, String uid, int cnt) {
        reservationProvRepository.saveProv(prov, uid, cnt);
    }
}
