/*
 * Package-private mixin that lets a repository over record type T build a single jOOQ condition
 * from a map of key values to allowed value-column values.
 */
package com.jz.jar.media.repository;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jooq.Condition;
import org.jooq.Record;
import org.jooq.TableField;
import org.jooq.impl.DSL;

/**
 * 查询条件拼接
 */
interface BaseConditionRepository<T extends Record> {

    /**
     * 根据键值生成查询条件
     * @param keyField
     * @param valueField
     * @param keyToValues
     * @param <K>
     * @param <V>
     * @return
     */
    default <K, V> Condition getOrWhereCondition(TableField<T, K> keyField, TableField<T, V> valueField, Map<K, Collection<V>> keyToValues) {
        // Builds one condition per map entry and ORs them together.
        List<Condition> conditions = Lists.newArrayList();
        for(Map.Entry<K, Collection<V>> entry : keyToValues.entrySet()) {
            // Each entry requires an exact key match and the value column inside that key's
            // collection. For {a:[1,2], b:[3]} the result is (key=a and value in (1,2)) or (key=b
            // and value in (3)).
            conditions.add(keyField.eq(entry.getKey()).and(valueField.in(entry.getValue())));
        }
        return DSL.or(conditions);
    }
}
