/*
 * Writes an AccountDb into the account table with INSERT OR REPLACE, flattening its optional
 * nested currency into four currency_* columns. Room compiles createQuery once and then calls bind
 * for each entity, so the placeholder indices in bind must match the column order in createQuery.
 */
package com.torvifen.mc.sources.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvifen.mc.model.local.AccountDb;

/**
 * The raw EntityInsertionAdapter makes bind receive Object and cast it, so passing anything but an
 * AccountDb throws ClassCastException.
 */
public final class AccountInsertionAdapter extends EntityInsertionAdapter {
    public AccountInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        AccountDb accountDb = (AccountDb) obj;
        // Index 1 is bound with bindLong without a null check, while each of the six text columns
        // that follow binds NULL when its getter returns null.
        supportSQLiteStatement.bindLong(1, accountDb.getFidelityAccountId());
        if (accountDb.getWebsiteLink() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, accountDb.getWebsiteLink());
        }
        if (accountDb.getFacebookLink() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, accountDb.getFacebookLink());
        }
        if (accountDb.getTwitterLink() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, accountDb.getTwitterLink());
        }
        if (accountDb.getGoogleplusLink() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, accountDb.getGoogleplusLink());
        }
        if (accountDb.getEmail() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, accountDb.getEmail());
        }
        if (accountDb.getPhoneNumber() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, accountDb.getPhoneNumber());
        }
        // The currency is stored in the account row itself: when present, its id, code, name and
        // decimal count fill indices 8 to 11.
        AccountDb.Currency currency = accountDb.getCurrency();
        if (currency != null) {
            supportSQLiteStatement.bindLong(8, currency.getId());
            if (currency.getCode() == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, currency.getCode());
            }
            if (currency.getName() == null) {
                supportSQLiteStatement.bindNull(10);
            } else {
                supportSQLiteStatement.bindString(10, currency.getName());
            }
            supportSQLiteStatement.bindLong(11, currency.getNumberOfDecimals());
            // Returning here skips the NULL bindings below, which apply only when there is no
            // currency.
            return;
        }
        // With no currency, indices 8 to 11 are all bound NULL, so each of the eleven placeholders
        // is bound whichever branch runs.
        supportSQLiteStatement.bindNull(8);
        supportSQLiteStatement.bindNull(9);
        supportSQLiteStatement.bindNull(10);
        supportSQLiteStatement.bindNull(11);
    }

    @Override
    public final String createQuery() {
        // SQLite's INSERT OR REPLACE deletes any existing row that conflicts on a unique or
        // primary key before inserting, so saving an account overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `account` (`fidelity_account_id`,`web_site_link`,`facebook_link`,`twitter_link`,`google_plus_link`,`email`,`phone_number`,`currency_id`,`currency_code`,`currency_name`,`currency_number_of_decimals`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
