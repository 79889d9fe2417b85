/*
 * Wraps one StoreQrCode, which can only be created through the static factory of because the
 * constructor is private. On each H call it passes that stored value and the incoming event to
 * ClientProfilesScreen.access$3300.
 */
package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;

final class CategoryActionListener implements d.b.x.k1.b_2 {
        private final StoreQrCode category;

        private CategoryActionListener(StoreQrCode categories) {
            category = categories;
        }

        public static d.b.x.k1.b_2 of(StoreQrCode categories) {
            return new CategoryActionListener(categories);
        }

        @Override
        public void H(d.b.x.k1.a_2 evt) {
          ClientProfilesScreen.access$3300(category, evt); 
        }
    }
