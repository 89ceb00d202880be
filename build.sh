#!/bin/sh
set -e
npm ci
java -jar /usr/share/java/ivy.jar -warn -ivy ivy.xml -retrieve "target/lib/[artifact]-[revision].[ext]" -types jar aar bundle
C=node_modules/@capacitor/android/capacitor/src/main
S="-S $C/res" P=
for a in target/lib/*.aar; do
 d=${a%.aar}; unzip -qo $a -d $d; cp $d/classes.jar $d.jar
 [ -d $d/res/values ] && sed -i 's/<id /<item type="id" /' $d/res/values/*.xml && S="$S -S $d/res"
 P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
mkdir -p target/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -A src/main/assets -A $C/assets \
 -I target/lib/android-all-*.jar -J target/gen -F target/app.ap_ --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/classes -cp "target/lib/*" $(find src target/gen $C/java -name '*.java')
java -cp "target/classes:src/test/resources:target/lib/*" org.junit.runner.JUnitCore com.priverix.app.MainActivityTest
